// Stand-in for the config database behind https://app-config.example: firebase-server (npm) fronted with TLS on 127.0.0.1:443
const https = require('https');
const fs = require('fs');
const FirebaseServer = require('firebase-server');
const [pfx, pass, dataFile, port = '443', host = '127.0.0.1'] = process.argv.slice(2);
const tls = https.createServer({ pfx: fs.readFileSync(pfx), passphrase: pass });
tls.listen(Number(port), host, () => {
  new FirebaseServer({ server: tls }, 'app-config.example', JSON.parse(fs.readFileSync(dataFile, 'utf8')));
  console.log(`firebase-server ready on ${host}:${port}`);
});
